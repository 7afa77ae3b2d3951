/*
 * Two licence states that the license REST resource returns as JSON.
 */
package pl.albelix.issuelinkviewer.model;

public enum License {
    ACTIVE,
    NONE
}
