/*
 * Lets an implementing type supply the URL of an image to display.
 */
package app.model;

/**
 * 需要展示图片时，类型实现此接口。
 *
 */
public interface ImgUrlProvider {

    String getImgUrl();

}
