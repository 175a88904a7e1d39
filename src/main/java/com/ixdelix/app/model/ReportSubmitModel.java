/*
 * Contract to submit a report about a target id, with a report type and a reason.
 */
package com.ixdelix.app.model;

import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback;

public interface ReportSubmitModel {

    void submitReport(String targetId, int reportType, String reason, TaggedJsonCallback callback);
}
