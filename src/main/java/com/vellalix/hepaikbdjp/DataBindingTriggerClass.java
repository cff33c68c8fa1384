/*
 * Empty class that exists only to carry the BindingBuildInfo annotation.
 */
package com.vellalix.hepaikbdjp;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
