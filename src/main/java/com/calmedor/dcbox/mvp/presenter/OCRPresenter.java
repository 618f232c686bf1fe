package com.calmedor.dcbox.mvp.presenter;

import com.calmedor.dcbox.mvp.AdvancePresenter;
import com.calmedor.dcbox.mvp.api.OCRApi;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * Card OCR through AdvanceNetServiceHelper. The parts are sent as they are, with no envelope and no
 * encryption; the view gets the OCRMode under the given tag.
 */
public class OCRPresenter extends AdvancePresenter<OCRApi> {

    public OCRPresenter() {
        super(OCRApi.class);
    }

    public void ocr(String tag, List<MultipartBody.Part> parts) {
        fetch(tag, service.ocr(parts));
    }
}
