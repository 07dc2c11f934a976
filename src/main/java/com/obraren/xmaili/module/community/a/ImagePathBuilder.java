/*
 * Builds a local image file path by joining a directory, the separator and a file name, appending
 * an extension guessed from the source address.
 */
package com.obraren.xmaili.module.community.a;

import java.io.File;

/**
 * 图片路径获取
 */
public class ImagePathBuilder {

    /**
     * 构建图片本地路径，按原始地址补上图片后缀
     *
     * @param originalUrl       原始地址
     * @param md5ConvertedName  文件名称
     * @param registeredPath    图片存放的本地路径
     * @return 图片本地路径
     */
    public static String buildImagePath(final String originalUrl, String md5ConvertedName, String registeredPath){
        // Suffix checks run before substring checks, so "x/gif/a.png" gets .png, not .gif.
        if(originalUrl.endsWith("gif")){
            md5ConvertedName += ".gif";
        }else if(originalUrl.endsWith("jpg")){
            md5ConvertedName += ".jpg";
        }else if(originalUrl.endsWith("jpeg")){
            md5ConvertedName += ".jpeg";
        }else if(originalUrl.endsWith("png") ){
            md5ConvertedName += ".png";
        }else if(originalUrl.contains("gif")){
            md5ConvertedName += ".gif";
        }else if(originalUrl.contains("jpeg") ){
            md5ConvertedName += ".jpeg";
        }else if(originalUrl.contains("png")){
            md5ConvertedName += ".png";
        }else if(originalUrl.contains("jpg") ){
            md5ConvertedName += ".jpg";
        }

        return registeredPath + File.separator + md5ConvertedName;
    }

}
