package app.model

//聊天表现结算
class BehaviorScore(
	val behavioralScore:Int,
	val list:List<LevelRecord>
)
