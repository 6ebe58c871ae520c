/*
 * Holds a list of result entries, a status string and a token string for a further page; each is
 * null until set.
 */
package com.ml.milimall.entity;

import java.util.List;

public class GoogleNearby {

    /**
     * Kept as an opaque string that this class neither reads nor builds.
     */
    private String next_page_token;
    private String status;
    private List<GoogleNearbyList> results;

    public String getNext_page_token() {
        return next_page_token;
    }

    public List<GoogleNearbyList> getResults() {
        return results;
    }

    public String getStatus() {
        return status;
    }

    public void setNext_page_token(String next_page_token) {
        this.next_page_token = next_page_token;
    }

    public void setResults(List<GoogleNearbyList> results) {
        this.results = results;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Prints each result through GoogleNearbyList.toString.
     */
    @Override
    public String toString() {
        return "GoogleNearby{" +
                "next_page_token='" + next_page_token + '\'' +
                ", status='" + status + '\'' +
                ", results=" + results +
                '}';
    }
}
