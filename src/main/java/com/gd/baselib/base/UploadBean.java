package com.gd.baselib.base;

import java.util.List;

/**
 * Answer of a file upload: data lists the stored files.
 */
public class UploadBean extends BaseWebApiBean {
    private List<UploadFile> data;

    public List<UploadFile> getData() {
        return data;
    }

    public static class UploadFile {
        private String url;
        private String resourceId;

        public String getUrl() {
            return url;
        }

        public String getResourceId() {
            return resourceId;
        }
    }
}
