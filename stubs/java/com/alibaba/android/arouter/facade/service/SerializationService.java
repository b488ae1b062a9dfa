/* Stand-in for ARouter's SerializationService, the provider an Autowired injector asks for. */
package com.alibaba.android.arouter.facade.service;

public interface SerializationService {
}
