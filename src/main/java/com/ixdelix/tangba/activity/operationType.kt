package com.ixdelix.tangba.activity

import java.io.Serializable

/**
 * 实体类列表项勾选类型
 */
 enum class operationType : Serializable {

   /**
    * 添加
    */
   OPERATION_TYPE_ADD,

   /**
    * 编辑
    */
   OPERATION_TYPE_EDIT,

   /**
    * 删除
    */
   OPERATION_TYPE_DETELE,

   /**
    * 只是查看
    */
   OPERATION_TYPE_VIEW_ONLY

}
