package com.vellalix.hepaikbdjp.utils

import com.ixrivio.base.utils.ToastUtils

typealias ToastHelper = ToastUtils
