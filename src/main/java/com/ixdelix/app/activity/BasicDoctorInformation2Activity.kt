/*
 * Shows a second page of basic information with two text boxes, each paired with a label that
 * setTextChanged rewrites with a character count on every edit. The next button reads both boxes
 * again and returns early when either one is empty. The companion's intentTo builds the Intent
 * that opens this screen, putting seven doctor fields under the key constants declared beside it.
 */
package com.ixdelix.app.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.ixdelix.app.R
import com.ixdelix.commonlibrary.base.BaseTitleActivity

class BasicDoctorInformation2Activity : BaseTitleActivity() {

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_basic_doctor_information_two)
        setTitle("基本信息")
        val beGoodAt_et = findViewById<EditText>(R.id.be_good_at_et)
        val beGoodAt_tv = findViewById<TextView>(R.id.be_good_at_tv)
        // The counter label is written only from the watcher, so it keeps its layout text until
        // the first edit.
        setTextChanged(beGoodAt_et, beGoodAt_tv)

        val curriculumVitae_et = findViewById<EditText>(R.id.curriculum_vitae_et)
        val curriculumVitae_tv = findViewById<TextView>(R.id.curriculum_vitae_tv)
        setTextChanged(curriculumVitae_et, curriculumVitae_tv)

        val next_tv = findViewById<TextView>(R.id.next_tv)
        next_tv.setOnClickListener {
            // This shadows the outer variable of the same name and looks the view up again by its
            // id.
            val beGoodAt_et = findViewById<EditText>(R.id.be_good_at_et)
            // No trim is applied, so a box holding only spaces passes this check.
            if (beGoodAt_et.text.toString().isEmpty()) {
                return@setOnClickListener
            }

            val curriculumVitae_et = findViewById<EditText>(R.id.curriculum_vitae_et)
            if (curriculumVitae_et.text.toString().isEmpty()) {
                return@setOnClickListener
            }
        }
    }


    /**
     * Only onTextChanged does any work. It formats the current length into the shared word-count
     * string resource and writes it to tv.
     */
    private fun setTextChanged(et: EditText, tv: TextView) {
        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Length counts UTF-16 chars, so typing "医生ab" passes 4. A null s passes null into
                // the format.
                tv.text = String.format(resources.getString(R.string.evaluation_word_count_100), s?.length)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * The keys mix lower-case and upper-case values, so whoever reads these extras must use these
     * constants rather than retyped strings.
     */
    companion object {
        const val DOCTORS_NAME = "doctors_name"
        const val DOCTORS_LOCATION = "doctors_location"
        const val DOCTORS_HOSPITAL = "DOCTORS_HOSPITAL"
        const val DOCTORS_DEPARTMENT = "DOCTORS_DEPARTMENT"
        const val DOCTORS_JOB_TITLE = "DOCTORS_JOB_TITLE"
        const val DOCTORS_PHOTO_PATH = "DOCTORS_PHOTO_PATH"
        const val DOCTORS_GENDER = "doctors_gender"

        /**
         * doctors_gender goes in as an Int extra, so reading it back needs getIntExtra; the six
         * other fields are String extras.
         */
        fun intentTo(
            activity: Activity, doctors_name: String,
            doctors_location: String,
            doctors_hospital: String, //所在的医院
            doctors_department: String,//所在的科室
            doctors_job_title: String,//医生的职称
            doctors_photo_path: String,
            doctors_gender: Int
        ) {

            // apply fills the extras, then also starts the activity from the caller.
            Intent(activity, BasicDoctorInformation2Activity::class.java).apply {
                putExtra(DOCTORS_NAME, doctors_name)
                putExtra(DOCTORS_LOCATION, doctors_location)
                putExtra(DOCTORS_HOSPITAL, doctors_hospital)
                putExtra(DOCTORS_DEPARTMENT, doctors_department)
                putExtra(DOCTORS_JOB_TITLE, doctors_job_title)
                putExtra(DOCTORS_PHOTO_PATH, doctors_photo_path)
                putExtra(DOCTORS_GENDER, doctors_gender)
            }.also {
                activity.startActivity(it)
            }
        }
    }
}
