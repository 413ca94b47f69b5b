/*
 * Collects a driver's details in two forms plus four photos, and submits them through
 * AddDriverPresenterImpl. Tapping one of the four image views stores its Constant code in
 * typePhoto and opens a photo dialog. onItemClick then starts the camera or the gallery with
 * typePhoto as the request code, and onActivityResult uploads the picked file under that code. The
 * presenter answers through uploadImg, which previews the local image and records the server file
 * name and a done flag for that slot. Submit runs commitCheck, which needs both forms valid and
 * all four flags set, before commit reads the form texts and calls addDriver; resetView supplies
 * the company list that turns the chosen company name into an id.
 */
package com.eltara.monitor.contract.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import com.example.pictureselect.PictureUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.valleno.basekit.viewkit.mvp.view.BaseMvpActivity
import com.valleno.basekit.viewkit.util.eventbus.EventBusManager
import com.valleno.basekit.viewkit.view.dialog.LoadingDialogShow
import com.valleno.basekit.viewkit.view.dialog.PhotoSelectDialog
import com.eltara.imageloader.ImageLoader
import com.eltara.mhdsystemkit.sytemUtil.functionutil.FileUtil
import com.eltara.mhdsystemkit.sytemUtil.functionutil.StringUtils
import com.eltara.mhdsystemkit.sytemUtil.uiutil.ToastUtils
import com.eltara.monitor.R
import com.eltara.monitor.contract.icontract.IAddDriverContract
import com.eltara.monitor.contract.model.CommonConfig
import com.eltara.monitor.contract.model.CompanyData
import com.eltara.monitor.contract.model.CompanyDto
import com.eltara.monitor.contract.model.UploadImgDto
import com.eltara.monitor.contract.presenter.AddDriverPresenterImpl
import com.eltara.monitor.contract.view.assembly.formview.FormView
import com.eltara.monitor.databinding.ActivityInfoUpadateBinding
import com.eltara.monitor.zone.Constant
import java.io.File

class InfoUpdateActivity : BaseMvpActivity<AddDriverPresenterImpl, CommonConfig, ActivityInfoUpadateBinding>(),
    PhotoSelectDialog.SelectDialogListener, IAddDriverContract.View {

    override fun getLayoutId(): Int = R.layout.activity_info_upadate

    override fun creatPresenter(): AddDriverPresenterImpl {
        return AddDriverPresenterImpl()
    }

    override fun creatConfig(): CommonConfig {
        return CommonConfig()
    }

    override fun initView() {
        setStatusBarMode()
        setTitle("驾驶员信息录入")
        setDialog(LoadingDialogShow::class.java)

    }

    override fun init() {
        initData()
        initListener()
    }

    /**
     * Each form is built from the presenter's row lists, and the company request is answered in
     * resetView.
     */
    private fun initData() {
        findViewById<FormView>(R.id.form_view_basic).setFormView(this, presenter.getTopList())
        findViewById<FormView>(R.id.form_view_papers).setFormView(this, presenter.getBottomList())
        presenter.getCompanyList()
    }

    /**
     * Both branches ask for .png output and pass typePhoto as the request code, so
     * onActivityResult knows which of the four slots the picture is for; the gallery branch admits
     * a single image, and any other position does nothing.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        //0为相机，1为图库
        when (position) {
            0 -> {
                PictureUtils.creatOpenGallery(this, PictureMimeType.ofImage(), PictureUtils.Type.CAMER)
                    .imageFormat(".png")
                    .forResult(typePhoto)
            }
            1 -> {
                PictureUtils.creatOpenGallery(this, PictureMimeType.ofImage(), PictureUtils.Type.GALLERY)
                    .imageFormat(".png")
                    .setSelectNum(1, 1, 5)
                    .setSelectMode(1)
                    .previewImage(true, true)
                    .forResult(typePhoto)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or an empty selection stops here, before the loading dialog is shown.
        if (resultCode != Activity.RESULT_OK) return
        var selectedList = PictureSelector.obtainMultipleResult(data)
        if (selectedList.isNullOrEmpty()) return
        // Only the first picked item is used; from Android Q (API 29) on, androidQToPath replaces
        // path as the file to check and upload.
        var imgPath: String = selectedList.get(0).path
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) imgPath = selectedList.get(0).androidQToPath
        //大小超过5M
        if (FileUtil.getFileSize(imgPath) > 5 * 1024 * 1024) {
            // The limit is 5 * 1024 * 1024 = 5,242,880, so a larger file is rejected with a toast
            // before any upload starts.
            ToastUtils.showShort("图片过大")
            return
        }
        showLoading()
        // Each of the four codes passes itself and the local path to the presenter, and uploadImg
        // gets them back to pick the slot and show the preview.
        when (requestCode) {
            Constant.FRONT_PHOTO -> presenter.uploadImg(File(imgPath), Constant.FRONT_PHOTO, imgPath)
            Constant.DRIVE_LISENCE -> presenter.uploadImg(File(imgPath), Constant.DRIVE_LISENCE, imgPath)
            Constant.FRONT_IDCARD -> presenter.uploadImg(File(imgPath), Constant.FRONT_IDCARD, imgPath)
            Constant.BACK_IDCARD -> presenter.uploadImg(File(imgPath), Constant.BACK_IDCARD, imgPath)
        }
    }


    /**
     * Each flag turns true in uploadImg when its slot's upload returns, and commitCheck requires
     * all four.
     */
    private var frontPhoto = false

    private var driveLisence = false
    private var frontIDCard = false
    private var backIDCard = false

    /**
     * Slot of the picture being picked, set by the click listeners before the dialog opens and
     * reused as the activity request code.
     */
    private var typePhoto: Int = Constant.FRONT_PHOTO


    /**
     * Server file names filled by uploadImg together with their flags, so once commitCheck has
     * passed, all four are initialized when commit reads them.
     */
    private lateinit var frontPhotoFile: String

    private lateinit var driveLisenceFile: String
    private lateinit var frontIDCardFile: String

    private lateinit var backIDCardFile   : String

    /**
     * Every image listener keeps the same order: it records the slot in typePhoto first, then
     * shows the dialog with this activity as its SelectDialogListener, so onItemClick launches the
     * picker for the right slot.
     */
    private fun initListener() {
        //1.头像
        findViewById<ImageView>(R.id.iv_front_photo).setOnClickListener {
            typePhoto = Constant.FRONT_PHOTO
            PhotoSelectDialog.showDialog(this, this, null)
        }
        //2.驾驶证
        findViewById<ImageView>(R.id.iv_driver_lisence).setOnClickListener {
            typePhoto = Constant.DRIVE_LISENCE
            PhotoSelectDialog.showDialog(this, this, null)
        }
        //3.身份证正面
        findViewById<ImageView>(R.id.iv_front_idcard).setOnClickListener {
            typePhoto = Constant.FRONT_IDCARD
            PhotoSelectDialog.showDialog(this, this, null)
        }
        //4.身份证背面
        findViewById<ImageView>(R.id.iv_back_idcard).setOnClickListener {
            typePhoto = Constant.BACK_IDCARD
            PhotoSelectDialog.showDialog(this, this, null)
        }
        //提交
        mBinding.btnCommit.setOnClickListener {
            if(commitCheck()){
                commit()
            }
        }
    }

    /**
     * Indices follow the row order of the two FormViews: basic[5] is resolved as a company name
     * and basic[1] as a gender text, while the rest pass through unchanged, with papers[4] placed
     * before papers[3] in the argument list.
     */
    private fun commit() {
        var formBasic = findViewById<FormView>(R.id.form_view_basic).getAllText()
        var formPapers = findViewById<FormView>(R.id.form_view_papers).getAllText()
        showLoading()
        presenter.addDriver(
            getCompanyId(formBasic[5]),
            formBasic[0],
            getGender(formBasic[1]),
            formBasic[2],
            formPapers[0],
            formPapers[1],
            formPapers[2],
            formBasic[3],
            formBasic[4],
            formPapers[4],
            formPapers[3],
            frontPhotoFile,
            driveLisenceFile,
            frontIDCardFile,
            backIDCardFile
        )
    }

    /**
     * The text 男 maps to 1, and any other text maps to 0.
     */
    private fun getGender(text: String): Int {
        if(text.equals("男")){
           return 1
        }
        else return 0
    }

    /**
     * Linear search over companyList from resetView, where the return inside the inline forEach
     * exits getCompanyId itself; the first company whose name equals the text wins, and no match
     * yields 0L.
     */
    private fun getCompanyId(text: String): Long {
        companyList.forEach{
            if(text.equals(it.companyName)){
                return it.companyId
            }
        }
        return 0L
    }


    /**
     * The checks stop at the first failure, so only one toast appears; formCheck reports success
     * with a blank string.
     */
    private fun commitCheck(): Boolean {
        //1.check basic form
        var basicError = findViewById<FormView>(R.id.form_view_basic).formCheck()
        if (StringUtils.isNotBlank(basicError)) {
            ToastUtils.showShort(basicError)
            return false
        }
        //2.check papers form
        var papersError = findViewById<FormView>(R.id.form_view_papers).formCheck()
        if (StringUtils.isNotBlank(papersError)) {
            ToastUtils.showShort(papersError)
            return false
        }

        //3.图片
        if (frontPhoto&&driveLisence&&frontIDCard&&backIDCard){}
        else{
            ToastUtils.showShort("请上传所需照片")
            return false
        }
        return true
    }

    override fun addSuccess() {
        finish()
    }

    /**
     * dismiss(1) closes the loading dialog shown in onActivityResult. Only the first entry of data
     * is kept, and a null value becomes the text "null" through toString.
     */
    override fun uploadImg(uploadImgDto: UploadImgDto, type: Int, pathLocal: String) {
        dismiss(1)
        var uploads = uploadImgDto.data
        var fileName = uploads?.get(0)
        when (type) {
            Constant.FRONT_PHOTO -> {
                frontPhoto = true
                ImageLoader.loadImageView(this, pathLocal, findViewById<ImageView>(R.id.iv_front_photo))
                frontPhotoFile =fileName.toString()
            }
            Constant.DRIVE_LISENCE -> {
                ImageLoader.loadImageView(this, pathLocal, findViewById<ImageView>(R.id.iv_driver_lisence))
                driveLisence = true
                driveLisenceFile = fileName.toString()

            }
            Constant.FRONT_IDCARD -> {
                ImageLoader.loadImageView(this, pathLocal, findViewById<ImageView>(R.id.iv_front_idcard))
                frontIDCard = true
                frontIDCardFile = fileName.toString()
            }
            Constant.BACK_IDCARD -> {
                ImageLoader.loadImageView(this, pathLocal, findViewById<ImageView>(R.id.iv_back_idcard))
                backIDCard = true
                backIDCardFile = fileName.toString()
            }
        }
    }

    private lateinit var companyList: List<CompanyData>
    /**
     * Rebuilds listCompany from scratch with every company name in list order and posts it on the
     * event bus, while companyList keeps the full entries for getCompanyId. A null companyDto or
     * null data throws at the !! operator.
     */
    override fun resetView(companyDto: CompanyDto?) {
        listCompany = ArrayList()
        companyList = companyDto?.data!!
        companyList.forEach {
            listCompany += it.companyName
        }
        EventBusManager.post(listCompany)
    }

    private lateinit var listCompany: List<String>

    /**
     * Closes the loading dialog after the message, ending a loading state started in
     * onActivityResult or commit.
     */
    override fun toastMessage(message: String?) {
        super.toastMessage(message)
        dismiss(1)
    }

    override fun replaceLoad() {
    }


}
