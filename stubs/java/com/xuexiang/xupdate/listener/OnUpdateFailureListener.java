// Stand-in for XUpdate (io.github.xuexiangjys:xupdate-core, not served): hears why a check found no update.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

public interface OnUpdateFailureListener {
    void onFailure(UpdateError error);
}
