/*
 * Turns any strategy reference, even null, into a fresh strategy from createStrategy.
 */
package com.ixdelix.app.app.homepage.config

// 忽略接收者，总是按当前用户配置重新创建
fun HomeLayoutStrategy?.resolveStrategy(): HomeLayoutStrategy {
    return HomeLayoutStrategy.createStrategy()
}
