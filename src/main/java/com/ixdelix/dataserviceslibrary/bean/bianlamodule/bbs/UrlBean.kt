/*
 * Wraps a single mutable URL string, empty by default.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.bbs

class UrlBean {

    var url: String = ""
}
