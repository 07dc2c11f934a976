package com.obraren.xmaili.module.question.model;

import java.util.List;

/**
 * One question group of the help page: its name and its questions.
 */
public class QAGroupBean {

    private String typeName;
    private List<QAQuestionBean> modelList;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<QAQuestionBean> getModelList() {
        return modelList;
    }

    public void setModelList(List<QAQuestionBean> modelList) {
        this.modelList = modelList;
    }
}
