/* Foto de perfil: la imagen elegida se pasa a PNG del ancho de .img-w en el campo base64, que es lo
   que se sube. */
$('#uploadfile').change(function() {
	var lector = new FileReader();
	lector.onload = function(evento) {
		$('.result').html('<img id="imagenElegida" style="max-width:100%">');
		$('#imagenElegida').attr('src', evento.target.result);
		$('.save').removeClass('hide');
	};
	lector.readAsDataURL(this.files[0]);
});

/* Recortar: arma la imagen a subir y la muestra. */
$('.save').click(function(evento) {
	evento.preventDefault();
	var imagen = document.getElementById('imagenElegida');
	var lienzo = document.createElement('canvas');
	lienzo.width = $('.img-w').val();
	lienzo.height = lienzo.width * imagen.naturalHeight / imagen.naturalWidth;
	lienzo.getContext('2d').drawImage(imagen, 0, 0, lienzo.width, lienzo.height);
	$('#base64').val(lienzo.toDataURL('image/png'));
	$('.cropped').attr('src', $('#base64').val());
	$('.img-result').removeClass('hide');
});
