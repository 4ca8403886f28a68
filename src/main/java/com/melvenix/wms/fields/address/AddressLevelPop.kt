/*
 * Bottom popup that lists the current location formatted under several level templates and
 * completes with the template the user taps. onCreate uses the cached location or asks
 * LocationManager for a fresh one behind a progress HUD, then fills addressList and levelByAddress
 * through addAddressItem and hands the list to the adapter. A click maps the tapped text back to
 * its template through levelByAddress.
 */
package com.melvenix.wms.fields.address

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.databinding.WmsAddressListBinding
import com.melvenix.wms.core.VBBottomPopup
import com.melvenix.wms.fields.latlng.LocationManager
import com.melvenix.wms.fields.latlng.SimpleLocation
import com.kaopiz.kprogresshud.KProgressHUD
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AddressLevelPop(context: Context) :
    VBBottomPopup<WmsAddressListBinding, String>(context, WmsAddressListBinding::inflate) {
    private val adapter by lazy {
        LevelAdapter().apply {
            // The leading blank row is never put in levelByAddress, so tapping it completes with
            // "E".
            setOnItemClickListener { adapter, _, position ->
                adapter.getItemOrNull(position)?.toString()?.let {
                    if (it in levelByAddress) {
                        completeWithResult(levelByAddress[it])
                    } else {
                        completeWithResult("E")
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        MainScope().launch {
            viewBinding.recyclerView.adapter = adapter
            var curLocation = LocationManager.lastLocation
            if (curLocation == null) {
                KProgressHUD.create(context).show().let {
                    curLocation = LocationManager.requestLocation()
                    it.dismiss()
                }
            }
            // With no location at all, the popup shows a short toast and dismisses itself.
            if (curLocation == null) {
                ToastUtils.showShort("定位失败")
                dismiss()
                return@launch
            }
            val cur_loc = LocationManager.lastLocation
            if (cur_loc != null) {
                addressList.clear()
                // The blank row is added first, so the duplicate check in addAddressItem also
                // skips any template that formats to empty text.
                addressList += ""
                addLevel("C", cur_loc)
                addLevel("P", cur_loc)
                addLevel("D", cur_loc)
                addLevel("PD", cur_loc)
                addLevel("DS", cur_loc)
                addLevel("PDS", cur_loc)
                addLevel("CP", cur_loc)
                addLevel("CPD", cur_loc)
                addLevel("CPDS", cur_loc)
            }
            adapter.setList(addressList)
        }
    }

    private fun addLevel(level: String, loc: SimpleLocation) {
        addAddressItem(level, loc)
    }

    private val addressList = mutableListOf<String>()

    private val levelByAddress = mutableMapOf<String, String>()

    fun addAddressItem(level: String = "", loc: SimpleLocation) {
        var s = level
        // When city and province match, a template containing CP drops its C, so CPD becomes PD;
        // its text then equals the earlier PD row and the duplicate check keeps only the first
        // one.
        if (loc.cityText == loc.provinceName) {
            s = s.replace("CP", "P")
        }
        val address = loc.formatTemplate(s)
        if (!addressList.contains(address)) {
            addressList += address
            levelByAddress[address] = s
        }
    }
}
