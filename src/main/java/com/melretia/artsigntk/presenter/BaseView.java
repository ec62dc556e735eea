package com.melretia.artsigntk.presenter;

import android.content.Context;

/**
 * 通用 View 接口，定义 Presenter 需要从 View 侧获取的基础能力
 */
public interface BaseView {
  //Toast提示
  void showToast(String msg);
  //显示等待框
  void showLoading();
  //隐藏等待框
  void hideLoading();
  //提供上下文
  Context getContext();
}
