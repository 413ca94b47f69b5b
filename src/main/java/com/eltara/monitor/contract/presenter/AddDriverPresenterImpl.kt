/*
 * Backs the add-driver screen by handing the view two fixed lists of form rows, loading the
 * company list, uploading single images and posting the completed driver record. Each request goes
 * through MHDHttp.post with common request parameters, and its listener pushes the result back to
 * the view. All request disposables share one CompositeDisposable, which onMvpDestory cancels. In
 * every request, each of the three failure callbacks only toasts the message it receives.
 */
package com.eltara.monitor.contract.presenter

import com.example.muheda.functionkit.netkit.http.OnNewListener
import com.example.muheda.functionkit.netkit.params.HttpParamsUtil
import com.example.muheda.functionkit.netkit.util.DisposableUtil
import com.valleno.basekit.viewkit.mvp.presenter.BasePresenter
import com.valleno.basekit.viewkit.util.net.MHDHttp
import com.eltara.monitor.contract.icontract.IAddDriverContract
import com.eltara.monitor.contract.model.CompanyDto
import com.eltara.monitor.contract.model.EasyDto
import com.eltara.monitor.contract.model.UploadImgDto
import com.eltara.monitor.contract.model.formview.FormDto
import com.eltara.monitor.contract.view.assembly.formview.FormItemView
import com.eltara.monitor.dispose.AppDispose

import io.reactivex.disposables.CompositeDisposable

import java.io.File

class AddDriverPresenterImpl : BasePresenter<IAddDriverContract.View>(), IAddDriverContract.Presenter {
    /**
     * 添加驾驶员
     */
    private val addDriverDisposable = CompositeDisposable()

    /**
     * Uploads one file under the parameter name uploadFile. The type and pathLocal arguments are
     * not sent; they are handed back unchanged to the view together with the response.
     */
    override fun uploadImg(file: File, type: Int, pathLocal: String) {
        val commonRequestParams = HttpParamsUtil.getCommonRequestParams(arrayOf("uploadFile", file))
        // Because of the safe call, a null return from post adds nothing, while a non-null
        // disposable joins the shared container so that onMvpDestory can cancel it.
        MHDHttp
                .post(AppDispose.UPLOAD_IMG, commonRequestParams, object : OnNewListener<UploadImgDto>() {
                    override fun onSuccess(uploadImgDto: UploadImgDto) {
                        view.uploadImg(uploadImgDto,type,pathLocal)
                    }

                    override fun onErrorOrExpection(message: String) {
                        view.toastMessage(message)
                    }

                    override fun onOtherState(code: String?, message: String?) {
                        view.toastMessage(message)

                    }

                    override fun onNull(code: String?, message: String?) {
                        view.toastMessage(message)

                    }

                })?.let(addDriverDisposable::add)
    }

    /**
     * Requests the company list with only the common parameters and passes the whole CompanyDto to
     * resetView on success.
     */
    override fun getCompanyList() {
        val commonRequestParams = HttpParamsUtil.getCommonRequestParams()
        MHDHttp
                .post(AppDispose.GET_COMPANY_LIST, commonRequestParams, object : OnNewListener<CompanyDto>() {
                    override fun onSuccess(companyDto: CompanyDto) {
                        view.resetView(companyDto)
                    }

                    override fun onErrorOrExpection(message: String) {
                        view.toastMessage(message)
                    }

                    override fun onOtherState(code: String?, message: String?) {
                        view.toastMessage(message)

                    }

                    override fun onNull(code: String?, message: String?) {
                        view.toastMessage(message)

                    }

                })?.let(addDriverDisposable::add)
    }

    /**
     * Sends every field in a single request, and each argument becomes a parameter of the same
     * name, so renaming a key here changes what the server receives. The four photo arguments are
     * passed as strings, not files.
     */
    override fun addDriver(companyId: Long, name: String, gender: Int, age: String, icCard: String, validTime: String,
                           idCard: String, mobile: String, address: String, vehicleType: String, drivingTime: String,
                           fullFacePhoto: String, driverPhoto: String, idCardFrontPhoto: String, idCardBehindPhoto: String) {

        val commonRequestParams = HttpParamsUtil.getCommonRequestParams(
                arrayOf("companyId", companyId),
                arrayOf("name", name),
                arrayOf("gender", gender),
                arrayOf("age", age),
                arrayOf("icCard", icCard),
                arrayOf("validTime", validTime),
                arrayOf("idCard", idCard),
                arrayOf("mobile", mobile),
                arrayOf("address", address),
                arrayOf("vehicleType", vehicleType),
                arrayOf("drivingTime", drivingTime),
                arrayOf("fullFacePhoto", fullFacePhoto),
                arrayOf("driverPhoto", driverPhoto),
                arrayOf("idCardFrontPhoto", idCardFrontPhoto),
                arrayOf("idCardBehindPhoto", idCardBehindPhoto))
        MHDHttp
                .post(AppDispose.ADD_DRIVER, commonRequestParams, object : OnNewListener<EasyDto>() {
                    // On success the view is told first, and then the server's message is toasted.
                    override fun onSuccess(easyDto: EasyDto) {
                        view.addSuccess()
                        view.toastMessage(easyDto.message)

                    }

                    override fun onErrorOrExpection(message: String) {
                        view.toastMessage(message)
                    }

                    override fun onOtherState(code: String?, message: String?) {
                        view.toastMessage(message)

                    }

                    override fun onNull(code: String?, message: String?) {
                        view.toastMessage(message)

                    }

                })?.let(addDriverDisposable::add)

    }

    /**
     * Builds a new list on each call, and rows keep insertion order. Select is true only for
     * gender and company, whose hints ask the user to choose rather than type.
     */
    fun getTopList(): List<FormDto> {
        var list = ArrayList<FormDto>()
        list.add(FormDto("姓名", "请输入驾驶员姓名", false, FormItemView::class.java))
        list.add(FormDto("性别", "请选择驾驶员性别", true, FormItemView::class.java))
        list.add(FormDto("年龄", "请填写驾驶员年龄", false, FormItemView::class.java))
        list.add(FormDto("联系方式", "请填写驾驶员联系电话", false, FormItemView::class.java))
        list.add(FormDto("家庭住址", "请填写驾驶员家庭住址", false, FormItemView::class.java))
        list.add(FormDto("归属单位", "请选择驾驶员归属单位", true, FormItemView::class.java))
        return list
    }

    /**
     * Second group of rows, also rebuilt on each call. Select is true for the expiry date, the
     * first-licence date and the permitted vehicle type.
     */
    fun getBottomList(): List<FormDto> {
        var list = ArrayList<FormDto>()
        list.add(FormDto("从业资格证号", "请填写驾驶员从业资格证号", false, FormItemView::class.java))
        list.add(FormDto("到期时间", "请选择从业资格证到期时间", true, FormItemView::class.java))
        list.add(FormDto("身份证号", "请填写驾驶员身份证号", false, FormItemView::class.java))
        list.add(FormDto("驾驶证初领日期", "请选择驾驶证初领日期", true, FormItemView::class.java))
        list.add(FormDto("准驾车型", "请选择准驾车型", true, FormItemView::class.java))
        return list
    }

    /**
     * Disposes every request still under way, so no callback reaches a destroyed view.
     */
    override fun onMvpDestory() {
        super.onMvpDestory()
        DisposableUtil.disposableCancel(addDriverDisposable)
    }

}
