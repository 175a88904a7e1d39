package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

/**
 * A comment on a page shown in the app's browser (BrowserActivity holds one; its fields are not read yet).
 */
public class CommentBean {
}
