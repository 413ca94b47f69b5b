/*
 * Wraps the list of alarm items under the rows field.
 */
package com.eltara.monitor.contract.model

data class AlarmUntreadData(var rows: List<AlarmUntreadItem>)
