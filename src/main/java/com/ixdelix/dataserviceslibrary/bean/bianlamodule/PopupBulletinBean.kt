/*
 * A title and content pair, both empty by default, marked Serializable.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

import java.io.Serializable

data class PopupBulletinBean(var title: String = "", var content: String = ""):Serializable
