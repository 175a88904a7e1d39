package com.ixdelix.dataserviceslibrary.huanxin.domain

/** The chat UI's settings: [mode] is the avatar shape (see [AvatarStyle.shapeType]). */
class ChatUiOptions {
    var mode: Int = 0
}
