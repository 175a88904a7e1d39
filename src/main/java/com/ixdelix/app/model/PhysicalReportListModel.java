/*
 * Contract for paging and deleting physical test reports, with a way to cancel the request in
 * progress.
 */
package com.ixdelix.app.model;

import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback;

public interface PhysicalReportListModel {
    void loadPhysicalReports(int pageIndex, int pageSize, int reportUserId, TaggedJsonCallback callback);

    void deletePhysicalReport(int reportId, TaggedJsonCallback callback);

    void cancelRequest();
}
