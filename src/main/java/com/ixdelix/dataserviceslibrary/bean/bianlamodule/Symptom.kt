/*
 * Immutable three-string value whose equality, hashing and copy come from the data class.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

data class Symptom(val dize: String, val ogen: String, val ptom: String)
