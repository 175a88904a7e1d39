/*
 * Declares error constants grouped by name prefix (user info, Tf, Bl_Scale, Bl_Aio_Scale,
 * Bl8_Scale). With no fields or methods, ordinal() follows declaration order, so inserting a
 * constant mid-list shifts every later ordinal.
 */
package com.ixdelix.bleoperator.device.enums;

public enum ErrorType {

    Error_UserInfo,

    Error_Bl_Tf_Scale_TimeOut,

    Error_Tf_Scale_Calculate,//探非数据计算异常

    Error_Bl_Scale_LackPower,

    Error_Bl_Scale_Calculate_Upper,

    Error_Bl_Scale_Calculate_Lower,


    Error_Bl_Scale_OverWeight,

    Error_Bl_Aio_Scale_LackPower,

    Error_Bl_Aio_Scale_Calculate_Upper,

    Error_Bl_Aio_Scale_Calculate_Lower,


    Error_Bl_Aio_Scale_OverWeight,

    Error_Bl_Scale_HeartRate,



    //8电极
    Error_Bl8_Scale_OverWeight,

    Error_Bl8_Scale_Res,

    //8电极计算
    Error_Bl8_Scale_Eight_Res_Calculate,

    //4电极计算上称与下称有差异
    Error_Bl8_Scale_Four_Res_Calculate_Upper,

    Error_Bl8_Scale_Four_Res_Calculate_Lower;

}
