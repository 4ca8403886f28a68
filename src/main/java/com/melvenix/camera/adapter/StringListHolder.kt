/*
 * Holds a fixed list of fifteen strings, built by a lazy delegate the first time stringList is
 * read and shared after that.
 */
package com.melvenix.camera.adapter

private val lazyList :Lazy<List<String>> = lazy {
    listOf(
        "明月清风",
        "碧水蓝天",
        "风花雪月",
        "晨曦微光",
        "翠竹青松",
        "流水高山",
        "紫陌红尘",
        "春暖花开",
        "秋叶知秋",
        "夏日炎炎",
        "冬雪皑皑",
        "书香世家",
        "金玉良缘",
        "梦里花落",
        "星辰大海"
    )
}

val stringList: List<String>
    get() = lazyList.value
