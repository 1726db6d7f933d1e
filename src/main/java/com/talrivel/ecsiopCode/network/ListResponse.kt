/*
 * Paged list result holding a total count and the rows.
 */
package com.talrivel.ecsiopCode.network

class ListResponse<T> {

  var total: Int = 0

  var rows: List<T> = emptyList()

}
