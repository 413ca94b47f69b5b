/*
 * Pairs a view and presenter for adding a driver: the presenter loads companies, uploads image
 * files and submits the driver, and the view receives CompanyDto data and outcomes.
 */
package com.eltara.monitor.contract.icontract

import com.valleno.basekit.config.IBaseView
import com.eltara.monitor.contract.model.CompanyDto
import com.eltara.monitor.contract.model.UploadImgDto
import java.io.File

interface IAddDriverContract {

    interface View : IBaseView<CompanyDto> {
        /**
         * Carries an UploadImgDto together with the same type and pathLocal values that the
         * presenter's uploadImg takes.
         */
        fun uploadImg(uploadImgDto: UploadImgDto, type: Int, pathLocal: String)

        fun addSuccess()
    }

    interface Presenter {

        fun getCompanyList()

        fun uploadImg(file: File, type: Int, pathLocal: String)

        /**
         * Takes every value as a String except companyId and gender, and this includes the age and
         * the four photos.
         */
        fun addDriver(
            companyId: Long,
            name: String,
            gender: Int,
            age: String,
            icCard: String,
            validTime: String,
            idCard: String,
            mobile: String,
            address: String,
            vehicleType: String,
            drivingTime: String,
            fullFacePhoto: String,
            driverPhoto: String,
            idCardFrontPhoto: String,
            idCardBehindPhoto: String
        )
    }
}
