/*
 * Serializable bean for one WrittnWords row with an id, a name and a link; WrittnWordsMapper and
 * WrittnWordsServiceImpl use it both as the query parameter and as the result.
 */
package com.garneno.b2b.news.domain;

import java.io.Serializable;

public class WrittnWords implements Serializable{

    private static final long serialVersionUID=1L;

    private Integer twwId;//ID
    private String twwName;  //Writting words name
    private String twwLink; //Direction address

    public Integer getTwwId() {
        return twwId;
    }

    public void setTwwId(Integer twwId) {
        this.twwId = twwId;
    }

    public String getTwwName() {
        return twwName;
    }

    public void setTwwName(String twwName) {
        this.twwName = twwName;
    }

    public String getTwwLink() {
        return twwLink;
    }

    public void setTwwLink(String twwLink) {
        this.twwLink = twwLink;
    }
}
