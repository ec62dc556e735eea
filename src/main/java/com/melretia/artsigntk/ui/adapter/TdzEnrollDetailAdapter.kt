/*
 * Binds each CommonListEntry to one row of item_enroll_detail_list, unless another layout is
 * passed in. convert hands the work to convertItem, which puts the entry's title into tv_title and
 * its content into tv_content.
 */
package com.melretia.artsigntk.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melretia.artsigntk.R
import com.melretia.artsigntk.entry.CommonListEntry

class TdzEnrollDetailAdapter(layoutResId: Int= R.layout.item_enroll_detail_list,
                             data: List<CommonListEntry>):
        BaseQuickAdapter<CommonListEntry, BaseViewHolder>(layoutResId, data)
{
	override fun convert(holder: BaseViewHolder, item: CommonListEntry){
		convertItem(holder,item)
	}

	/**
	 * Each setText call returns the same holder, so both fields are bound in one chained
	 * expression.
	 */
	protected fun convertItem(helper: BaseViewHolder,item: CommonListEntry){
		helper
				.setText(R.id.tv_title, item.title)
				.setText(R.id.tv_content, item.content)
	}

}
