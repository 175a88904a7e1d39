package com.ixdelix.dataserviceslibrary.repositories.web

/**
 * Web page types ([FloatType]) that [WebRepository] takes.
 */
object WebUrlConstWebNames {

    @Retention(AnnotationRetention.SOURCE)
    annotation class FloatType
}
