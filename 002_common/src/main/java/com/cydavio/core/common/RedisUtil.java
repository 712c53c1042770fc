package com.cydavio.core.common;

import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * String values in Redis, over the StringRedisTemplate bean.
 */
@Component("redisUtil")
public class RedisUtil {

	@Autowired
	private StringRedisTemplate stringRedisTemplate;

	/**
	 * Returns the value of the key, or null when it is absent.
	 */
	public String getRedis(String key) {
		// Values are plain strings. Callers serialise objects to text before storing them and
		// parse them back after reading.
		return stringRedisTemplate.opsForValue().get(key);
	}

	/**
	 * Sets the value with an expiry.
	 */
	public void setRedis(String key, String value, long timeout, TimeUnit unit) {
		// Overwrites any existing value, and the key's expiry restarts with the given timeout.
		stringRedisTemplate.opsForValue().set(key, value, timeout, unit);
	}
}
