package com.ixdelix.dataserviceslibrary.repositories.web

/**
 * Web page types ([FloatType]) that [WebUrlRepository2] takes.
 */
object WebUrlConstWebNames {

    @Retention(AnnotationRetention.SOURCE)
    annotation class FloatType
}
