/*
 * Pairs a numeric company id with its name as a data class.
 */
package com.eltara.monitor.contract.model

data class CompanyData(var companyId:Long,var companyName:String)
