package xyz.zenrino.libnet.http.bean.moonlight;

/**
 * Title :	视频列表
 * Desc  :	Class
 */
public class CompetitionVideoListRes {
}
