// Stand-in for the platform's short-link DTO.
package kd.bos.ext.hr.web.dto;

public class SafeUrlDTO {
    private final String shortUrlCode;
    private final String longUrl;

    public SafeUrlDTO(String shortUrlCode, String longUrl) {
        this.shortUrlCode = shortUrlCode;
        this.longUrl = longUrl;
    }

    public String getShortUrlCode() {
        return shortUrlCode;
    }

    public String getLongUrl() {
        return longUrl;
    }
}
