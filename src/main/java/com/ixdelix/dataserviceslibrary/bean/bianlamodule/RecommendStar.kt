/*
 * Java-serializable data holder for a recommended entry; every field is read-only except userId.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

import java.io.Serializable

data class RecommendStar(val isHeavyWeightPlayer :Boolean,val newSurfacePic :String,val surfacePic :String,val themeUrl :String,val topicId :Int,val totalFatReduce :Float,var userId : Int):Serializable
