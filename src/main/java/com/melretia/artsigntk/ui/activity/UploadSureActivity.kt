/*
 * Inflates activity_upload_sure on creation. It also holds six column labels for a student's name,
 * candidate number, ID number, gender, exam region and arts or science track.
 */
package com.melretia.artsigntk.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melretia.artsigntk.R

class UploadSureActivity : AppCompatActivity() {
    private val columnLabels: Array<String> = arrayOf(
        "姓名",
        "考生号",
        "身份证号",
        "性别",
        "高考地区",
        "文理科")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload_sure)

    }
}
