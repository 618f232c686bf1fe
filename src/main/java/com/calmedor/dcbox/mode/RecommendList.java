/*
 * Serializable wrapper around one list of Recommend entries; the list is null until
 * setRecommendedLunbo stores the caller's list by reference.
 */
package com.calmedor.dcbox.mode;

import java.io.Serializable;
import java.util.List;

public class RecommendList implements Serializable {
    private List<Recommend> recommendedLunbo;

    public List<Recommend> getRecommendedLunbo() {
        return recommendedLunbo;
    }

    public void setRecommendedLunbo(List<Recommend> recommendedLunbo) {
        this.recommendedLunbo = recommendedLunbo;
    }
}
