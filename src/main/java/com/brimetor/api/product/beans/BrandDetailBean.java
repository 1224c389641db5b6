package com.brimetor.api.product.beans;

import java.io.Serializable;

/**
 * Brand detail.
 */
public class BrandDetailBean implements Serializable {
}
