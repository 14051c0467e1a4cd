package app.viewmodel

/** The stored ID card's consumer under the name the real-name screen uses. */
typealias IdCardConsumer<T> = DescribeConsumer<T>
