/*
 * The news API response as Gson maps it: the JSON object's data array becomes a list of Datum
 * items. Each Datum carries string fields read from the JSON keys of the same names, and exposes
 * them only through getters.
 */
package com.EvveZa.model;

import java.io.Serializable;
import java.util.List;

/**
 * The news API's response, filled by Gson.
 */
public class DaynamicNewsModel {
    /**
     * Stays null when the response has no data key.
     */
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    /**
     * One news item. Serializable, since it travels to FullDescriptionActivity in an intent.
     */
    public static class Datum implements Serializable {
        /**
         * Gson fills these by field name, so renaming a field changes the JSON key it reads; a key
         * absent from the JSON leaves its field null.
         */
        private String title;
        private String description;
        private String mainContent;
        private String sourceName;
        private String authorName;
        private String publishDate;
        private String imageUrl;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getMainContent() {
            return mainContent;
        }

        public String getSourceName() {
            return sourceName;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getUrl() {
            return url;
        }
    }
}
