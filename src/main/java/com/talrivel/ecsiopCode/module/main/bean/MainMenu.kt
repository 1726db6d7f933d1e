/*
 * Pairs an Int moduleName with its list of FunctionIcon entries.
 */
package com.talrivel.ecsiopCode.module.main.bean

class MainMenu(
    val moduleName: Int,
    val list: List<FunctionIcon>
)
