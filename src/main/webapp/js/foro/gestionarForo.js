/* Foros del aula. */

/* Al guardar el foro, el texto del editor (o del textarea si no hay CKEditor) viaja en ContenidoMensaje. */
$(document).on('submit', '#formForo', function() {
	if (window.CKEDITOR)
		for (var editor in CKEDITOR.instances)
			CKEDITOR.instances[editor].updateElement();
	this.ContenidoMensaje.value = $(this).find('textarea').val();
});
