package com.ixdelix.dataserviceslibrary.huanxin.domain

/** A big expression of the input menu: its [name] and the code that identifies it in a message. */
class EaseEmojicon(val name: String?, val identityCode: String?)
