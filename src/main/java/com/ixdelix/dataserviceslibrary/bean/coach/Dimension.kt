/*
 * Body measurements kept as strings, each defaulting to empty when not supplied.
 */
package com.ixdelix.dataserviceslibrary.bean.coach

data class Dimension(val hipline: String = "", val time: String = "", val waistAbdomenLine: String = "")
