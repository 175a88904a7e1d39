package com.ixdelix.app.js

/** 立即咨询的一次请求：发起的网页桥与来源 */
internal class ImmediatelyConsultStep(val js2Android: JS2Android, val source: String?)
