/*
 * Shows the detail of one enrollment. The intent extras name the major and type, the presenter
 * fetches the detail, and its callback fills a shared list that the adapter draws under a bold
 * title header. onCreate must set the layout and attach the presenter before loadEnrollArgs sends
 * the request. initRecyclerView then creates the list that the callback later fills. When
 * SignUtils.getSportType() returns 4, the rows are built here as exam time and exam point rather
 * than by the presenter.
 */
package com.melretia.artsigntk.ui.activity

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.widget.TextView
import com.melretia.artsigntk.R
import com.melretia.artsigntk.entry.CommonListEntry
import com.melretia.artsigntk.entry.TdzEnrollDetailEntry
import com.melretia.artsigntk.presenter.api.EnrollDetailPresenter
import com.melretia.artsigntk.presenter.view.TdzEnrollDetailView
import com.melretia.artsigntk.ui.BaseStatusActivity
import com.melretia.artsigntk.ui.adapter.TdzEnrollDetailAdapter
import com.melretia.artsigntk.ui.view.CustomLinearManager
import com.melretia.artsigntk.utils.AppUtil
import com.melretia.artsigntk.utils.SignUtils
import kotlinx.android.synthetic.main.activity_tdzenroll_detail.*

class TDZEnrollDetailActivity : BaseStatusActivity(), TdzEnrollDetailView {
	private val mPresenter by lazy { EnrollDetailPresenter() }
	private lateinit var adapter: TdzEnrollDetailAdapter
	private lateinit var majorId: String
	private lateinit var ticketType: String
	private lateinit var data: MutableList<CommonListEntry>
	private var isSpecialMode = false
	private var batchNo: String? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		animalType = Animal_right
		setStatusBarStyle(true, Color.WHITE)
		setContentView(R.layout.activity_tdzenroll_detail)
		// This flag must be set before any callback arrives, because showTdzEnrollDetail reads it
		// to choose how the rows are built.
		isSpecialMode = SignUtils.getSportType() == 4
		mToolbar.setCloseListener(this)
		mPresenter.attachView(this)
		loadEnrollArgs()
		initRecyclerView()
	}

	private fun loadEnrollArgs() {
		majorId = intent.getStringExtra("majorId")
		ticketType = intent.getStringExtra("type")
		batchNo = intent.getStringExtra("pici")
		// The loading indicator is shown before the request; the data comes back later through
		// showTdzEnrollDetail.
		showLoading()
		mPresenter.loadEnrollDetail(majorId, ticketType)
	}

	private fun initRecyclerView() {
		// The same list instance is handed to the adapter, so the later clear and addAll calls on
		// it change what the adapter shows.
		data=ArrayList()
		adapter= TdzEnrollDetailAdapter(data = data)
		mRvList.layoutManager = CustomLinearManager(this)
		mRvList.adapter = adapter
	}

	override fun showTdzEnrollDetail(entry: TdzEnrollDetailEntry) {
		// A response with any code other than 1 leaves the list and header as they were.
		if (entry.code == 1) {
			data.clear()
			if (entry.enroll == null) return
			val list:MutableList<CommonListEntry> = if (!isSpecialMode) {
				mPresenter.buildItemsByCategory(ticketType, majorId, entry.enroll)
			} else {
				mutableListOf<CommonListEntry>().apply {
					//考试时间
					add(CommonListEntry("考试时间", "${batchNo ?: ""}(${entry.enroll.examDay})"))
					//考点
					add(CommonListEntry("考点", entry.enroll.pointName))
				}
			}
			data.addAll(list)
			// The header title falls back to an empty string when majorName is null.
			addHeader(entry.enroll?.majorName)
			adapter.notifyDataSetChanged()
		}
	}

	private fun addHeader(title: String?) {
		val v=TextView(context)
		v.text=title?:""
		v.setTextSize(TypedValue.COMPLEX_UNIT_DIP,22f)
		v.paint.typeface= Typeface.DEFAULT_BOLD
		val dp=AppUtil.dpToPx(this,20f)
		v.setPadding(dp,AppUtil.dpToPx(this,26f),dp,dp)
		adapter.setHeaderView(v)
	}

	override fun onDestroy() {
		super.onDestroy()
		// This pairs with the attachView call in onCreate.
		mPresenter.detachView()
	}
}
