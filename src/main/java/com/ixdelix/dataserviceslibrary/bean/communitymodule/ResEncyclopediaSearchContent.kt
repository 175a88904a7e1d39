/*
 * Carries a single string value; the data class compares and copies by value.
 */
package com.ixdelix.dataserviceslibrary.bean.communitymodule

data class ResEncyclopediaSearchContent(val  value:String)
