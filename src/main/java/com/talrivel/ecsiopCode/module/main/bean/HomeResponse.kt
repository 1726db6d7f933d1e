/*
 * Empty Serializable type declaring no fields or members.
 */
package com.talrivel.ecsiopCode.module.main.bean

import java.io.Serializable

class HomeResponse : Serializable {
}
