package app.model

//评级记录
class LevelRecord(
	val useridx: Long,
	val strTime:String,
	val remarks:String,
	val levels:String,
	val mark:Int
)
